package app.model2;

/** Empty marker interface. */
public interface Shareable {}
