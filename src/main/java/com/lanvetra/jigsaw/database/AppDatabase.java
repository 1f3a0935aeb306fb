package com.lanvetra.jigsaw.database;

public class AppDatabase {
}
