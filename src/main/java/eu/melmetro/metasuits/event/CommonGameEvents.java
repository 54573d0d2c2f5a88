/*
 * Declares an empty class with no fields or methods.
 */
package eu.melmetro.metasuits.event;

public class CommonGameEvents {

}
