package eu.melmetro.metasuits.data;

/**
 * A composite suit read from a .suit.json file: a name and one model or texture reference per slot.
 */
public class SuitConfig {
    private String name;
    /**
     * Each slot names a model or a PNG path such as armor/plate.png; a slot left out of the file
     * stays null.
     */
    private String head;
    private String body;
    private String legs;
    private String boots;

    public String getName() { return name; }
    public String getHead() { return head; }
    public String getBody() { return body; }
    public String getLegs() { return legs; }
    public String getBoots() { return boots; }
}
