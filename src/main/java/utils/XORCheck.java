package utils;

/**
 * The check byte of a scale command.
 */
public class XORCheck {

    /**
     * Turns a hex command (two digits a byte, either case, e.g. "A5001eaa505a") into its bytes
     * and stitches one check byte on: the XOR of every byte after the first, the header (FE or
     * A5), which marks the command and is left out of the check.
     */
    public static byte[] XorAndStitching(String hexCommand) {
        int n = hexCommand.length() / 2;
        byte[] out = new byte[n + 1];
        byte check = 0;
        for (int i = 0; i < n; i++) {
            out[i] = (byte) Integer.parseInt(hexCommand.substring(2 * i, 2 * i + 2), 16);
            if (i > 0) {
                check ^= out[i];
            }
        }
        out[n] = check;
        return out;
    }
}
