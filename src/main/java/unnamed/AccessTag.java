package unnamed;

/**
 * Marks the constructor of BlockCipherEngine that is open to callers; it carries no data.
 */
public final class AccessTag {
}
