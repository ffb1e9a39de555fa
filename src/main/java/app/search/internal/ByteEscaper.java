/*
 * Turns a ByteString into a printable C-style escaped string: named escapes for common control
 * characters, quotes and backslash, printable ASCII as is, and three octal digits for every other
 * byte.
 */
package app.search.internal;

public abstract class ByteEscaper {
    public static String escapeBytes(ByteString input) {
        // Capacity is only the unescaped length; escapes grow the builder past it.
        StringBuilder sb = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                case (byte) '\007':
                    sb.append("\\a");
                    break;
                case (byte) '\010':
                    sb.append("\\b");
                    break;
                case (byte) '\011':
                    sb.append("\\t");
                    break;
                case (byte) '\n':
                    sb.append("\\n");
                    break;
                case (byte) '\013':
                    sb.append("\\v");
                    break;
                case (byte) '\014':
                    sb.append("\\f");
                    break;
                case (byte) '\r':
                    sb.append("\\r");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so any value from 0x80 up is negative, fails this range
                    // test and takes the octal branch.
                    if (b >= 0x20 && b <= 0x7E) {
                        sb.append((char) b);
                    } else {
                        sb.append('\\');
                        // Octal digits come from bits 6-7, 3-5 and 0-2; example: byte 0x01 gives
                        // \001 and byte 0xFF (-1) gives \377.
                        sb.append((char) ('0' + ((b >>> 6) & 3)));
                        sb.append((char) ('0' + ((b >>> 3) & 7)));
                        sb.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return sb.toString();
    }
}
