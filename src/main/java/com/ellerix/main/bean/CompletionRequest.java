/*
 * Builds a text-completion request with defaults already filled in, so setting only the prompt
 * still gives a full set of values.
 */
package com.ellerix.main.bean;

public class CompletionRequest {

    /**
     * The defaults are this model name, 1500 max tokens, temperature 0.5, top_p 1, one result and
     * no streaming. logprobs and stop start null.
     */
    private String model = "gpt-3.5-turbo-instruct";
    private String prompt = "";
    private Integer max_tokens = 1500;
    private float temperature = 0.5f;
    private Integer top_p = 1;
    private Integer n = 1;
    private Boolean stream = false;
    /**
     * Boxed with no default, so it stays null unless set. The other boxed fields can also be set
     * to null through their setters.
     */
    private Boolean logprobs;
    private String stop;

    public Boolean getLogprobs() {
        return logprobs;
    }

    public Integer getMax_tokens() {
        return max_tokens;
    }

    public String getModel() {
        return model;
    }

    public Integer getN() {
        return n;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getStop() {
        return stop;
    }

    public Boolean getStream() {
        return stream;
    }

    public float getTemperature() {
        return temperature;
    }

    public Integer getTop_p() {
        return top_p;
    }

    public void setLogprobs(Boolean logprobs) {
        this.logprobs = logprobs;
    }

    public void setMax_tokens(Integer max_tokens) {
        this.max_tokens = max_tokens;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setN(Integer n) {
        this.n = n;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public void setStream(Boolean stream) {
        this.stream = stream;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTop_p(Integer top_p) {
        this.top_p = top_p;
    }

    /**
     * Returns only the prompt, so string concatenation with this object shows the prompt text and
     * none of the settings. The default empty prompt gives an empty string.
     */
    @Override
    public String toString() {
        return prompt;
    }
}
