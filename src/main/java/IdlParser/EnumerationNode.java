/*
 * Marks a node built from an enumeration element; it names a type.
 */
package IdlParser;

public class EnumerationNode extends NodeBase
{
}
