/*
 * Tests the support and feature-request mails sent from the home screen. setUp fixes the device
 * id, so every mail body can be checked to end with "Device UUID: device-42". sentMail waits for
 * the chooser, unwraps the ACTION_SEND intent inside it and checks the recipient. The support
 * entry first asks whether to attach device details: yes adds a content URI to a file in the
 * external cache, and no sends without one.
 */
package com.lanvetra.jigsaw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.lanvetra.jigsaw.Hosts;
import com.lanvetra.jigsaw.R;
import com.lanvetra.jigsaw.screen_collections.ScreenCollections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The support mails, from the home screen's entries. */
@RunWith(RobolectricTestRunner.class)
public class MailTest {
    /**
     * A fresh home screen is built for each test in setUp.
     */
    private ScreenCollections home;

    @Before
    public void setUp() {
        Hosts.reset();
        // Stored before the activity is built, so the mail text ends with this id.
        RememberHelper.setDeviceId("device-42");
        home = Robolectric.buildActivity(ScreenCollections.class).setup().get();
        Hosts.idle();
    }

    /** The mail inside the chooser that the app started. */
    private Intent sentMail() {
        // The chooser may be started only after queued work runs, so the looper is idled until one
        // is pending; peek leaves it in the queue for the get that follows.
        Hosts.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail itself is the intent wrapped in the chooser's EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("Device UUID: device-42"));
        return mail;
    }

    /**
     * Taps support, answers the latest alert dialog with the given button id, and requires that
     * the dialog is dismissed afterwards.
     */
    private void answerAttachQuestion(int button) {
        Hosts.click(home.findViewById(R.id.tvSupport));
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        Hosts.click(question.findViewById(button));
        assertFalse(question.isShowing());
    }

    @Test
    public void yesAttachesTheDeviceDetails() throws Exception {
        answerAttachQuestion(R.id.positive_btn);

        Intent mail = sentMail();
        assertEquals("Hello from Jigsaw Puzzles v1.3.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        Uri attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attachment is shared through the app's provider under external_cache, while the file
        // itself is read back from getExternalCacheDir().
        assertEquals("content://com.lanvetra.jigsaw.provider/external_cache/device-details.txt", attachment.toString());
        File details = new File(home.getExternalCacheDir(), "device-details.txt");
        String content = new String(Files.readAllBytes(details.toPath()), StandardCharsets.UTF_8);
        // The version name 1.3.0 and version code 225 must appear on consecutive lines.
        assertTrue(content.contains("App version name: 1.3.0\nApp version code: 225"));
    }

    @Test
    public void noSendsTheMailWithoutAttachment() {
        answerAttachQuestion(R.id.negative_btn);
        assertFalse(sentMail().hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aFeatureRequestIsMailed() {
        // A feature request is expected to go straight to the mail, with no question and no
        // attachment.
        Hosts.click(home.findViewById(R.id.tvRequestFeature));
        Intent mail = sentMail();
        assertEquals("Request a feature for Jigsaw Puzzles v1.3.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertFalse(mail.hasExtra(Intent.EXTRA_STREAM));
    }
}
