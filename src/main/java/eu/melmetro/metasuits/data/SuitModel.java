/*
 * Mutable description of a suit model. It holds a name, a type, vocabulary and texture maps, a
 * texture size, Blockbench elements, display transforms and string lists for eight vanilla body
 * sections. Name and type start as empty strings and both maps as empty HashMaps. Every list and
 * the display start null.
 */
package eu.melmetro.metasuits.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuitModel {
    private String name = "";
    private String type = "";
    /**
     * Starts as an empty map, but the setter accepts any value, including null.
     */
    private Map<String, String> vocabulary = new HashMap<>();
    private Map<String, String> textures = new HashMap<>();
    private List<Float> texture_size;
    private List<BlockbenchElement> elements;
    private ModelDisplay display;

    /**
     * These eight lists have getters only, with no setter in this class.
     */
    private List<String> right_arm;
    private List<String> left_arm;
    private List<String> body;
    private List<String> head;
    private List<String> right_leg;
    private List<String> left_leg;
    private List<String> right_boot;
    private List<String> left_boot;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public Map<String, String> getVocabulary() { return vocabulary; }
    public void setVocabulary(Map<String, String> vocabulary) { this.vocabulary = vocabulary; }

    public Map<String, String> getTextures() { return textures; }
    public void setTextures(Map<String, String> textures) { this.textures = textures; }

    public List<Float> getTexture_size() { return texture_size; }
    public void setTexture_size(List<Float> texture_size) { this.texture_size = texture_size; }

    public List<BlockbenchElement> getElements() { return elements; }
    public void setElements(List<BlockbenchElement> elements) { this.elements = elements; }

    public ModelDisplay getDisplay() { return display; }
    public void setDisplay(ModelDisplay display) { this.display = display; }

    /**
     * False both when elements is null and when it is empty, so callers can test for 3D geometry
     * without their own null check.
     */
    public boolean has3DElements() {
        return elements != null && !elements.isEmpty();
    }

    // Getters pour les sections vanilla
    public List<String> getRight_arm() { return right_arm; }
    public List<String> getLeft_arm() { return left_arm; }
    public List<String> getBody() { return body; }
    public List<String> getHead() { return head; }
    public List<String> getRight_leg() { return right_leg; }
    public List<String> getLeft_leg() { return left_leg; }
    public List<String> getRight_boot() { return right_boot; }
    public List<String> getLeft_boot() { return left_boot; }
}
