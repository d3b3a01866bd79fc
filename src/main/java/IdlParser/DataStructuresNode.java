/*
 * Marks a node built from a data-structures element of the definitions.
 */
package IdlParser;

public class DataStructuresNode extends NodeBase
{
}
