package unnamed;

/**
 * One block operation over a state that the implementation holds; the byte arrays are passed
 * through and may be left unread.
 */
public interface BlockCipher {
    void processBlock(byte[] in, byte[] out);
}
