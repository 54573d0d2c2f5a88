package eu.melmetro.metasuits.data;

/**
 * One entry of a Blockbench model's display section; it is read with the model but not used.
 */
public class DisplayTransform {
}
