package unnamed;

/**
 * Parameters handed to a block operation's constructor beside its state. The operations here
 * read none of them.
 */
public final class BlockParams {
}
