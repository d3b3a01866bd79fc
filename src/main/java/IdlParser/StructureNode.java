/*
 * Marks a node built from a structure element; it names a type.
 */
package IdlParser;

public class StructureNode extends NodeBase
{
}
