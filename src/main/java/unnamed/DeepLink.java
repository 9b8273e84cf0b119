package unnamed;

/** Site e código lidos de um link webvoice:// (ou de um QR Code com esse link). */
public final class DeepLink {
    public final String site;
    public final String code;

    public DeepLink(String site, String code) {
        this.site = site;
        this.code = code;
    }
}
