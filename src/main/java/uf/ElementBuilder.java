/*
 * Builds a Node by passing a new ResultHolder to the subclass's configure as the visitor, then
 * returning whatever result the holder has afterwards.
 */
package uf;

import kg.ResultHolder;

import pf.BaseBuilder;

import sf.Node;

import vf.ElementVisitor;

public abstract class ElementBuilder extends BaseBuilder {
    public abstract void configure(ElementVisitor elementVisitor);

    public final Node build() {
        ResultHolder resultHolder = new ResultHolder();
        configure(resultHolder);
        return resultHolder.result;
    }
}
