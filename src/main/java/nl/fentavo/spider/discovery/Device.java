package nl.fentavo.spider.discovery;

/**
 * A host that answered the LAN sweep, named by its host name.
 */
public class Device {

    public final String address;
    public final String name;

    /**
     * Both fields are set once here and never change.
     */
    public Device(String address, String name) {
        this.address = address;
        this.name = name;
    }
}
