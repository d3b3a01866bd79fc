/*
 * Marks a node built from a property element of the definitions.
 */
package IdlParser;

public class PropertyNode extends NodeBase
{
}
