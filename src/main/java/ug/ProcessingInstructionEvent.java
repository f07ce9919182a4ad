/*
 * XML processing instruction event exposing its target and data.
 */
package ug;

public interface ProcessingInstructionEvent extends XmlEvent {
    String getData();

    String getTarget();
}
