// Stand-in: facade for okio.ByteString.of(byte[]).
package unnamed;

public final class Bytes { public static okio.ByteString wrap(byte[] data) { return okio.ByteString.of(data); } }
