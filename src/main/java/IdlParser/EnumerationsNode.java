/*
 * Marks a node built from an enumerations element of the definitions.
 */
package IdlParser;

public class EnumerationsNode extends NodeBase
{
}
