/*
 * Holds the site's answer to a ticket request as five final fields set once.
 */
package unnamed;

/**
 * The site's answer to /api/ticket: a one-time ticket for the voice socket at wsUrl.
 */
public final class VoiceTicket {
    public final String ticket;
    public final String wsUrl;
    public final String uuid;
    public final String name;
    public final boolean bedrock;

    public VoiceTicket(String ticket, String wsUrl, String uuid, String name, boolean bedrock) {
        this.ticket = ticket;
        // The voice socket address that the ticket is valid for.
        this.wsUrl = wsUrl;
        this.uuid = uuid;
        this.name = name;
        this.bedrock = bedrock;
    }
}
