// Stand-in: okio's ByteString.Companion as the first commit names it (a holder; nothing reads it).
package unnamed;

public final class BytesCompanion { public static final BytesCompanion INSTANCE = new BytesCompanion(); }
