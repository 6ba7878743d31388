/*
 * Carries the inputs of a face check: an int type, a token, a name and a liveness flag. Each field
 * is public, starts at its Java default (0, null or false), and has a getter and setter.
 */
package com.didi.unifylogin.listener.pojo;

public class FaceParam {

    public int type;
    public String token;
    public String name;
    public boolean liveness;

    /**
     * Unlike the other setters, this one returns void, so it cannot take part in a chain of
     * setToken, setName and setLiveness calls.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public FaceParam setToken(String token) {
        this.token = token;
        return this;
    }

    public boolean isLiveness() {
        return this.liveness;
    }

    public FaceParam setLiveness(boolean liveness) {
        this.liveness = liveness;
        return this;
    }

    public FaceParam setName(String name) {
        this.name = name;
        return this;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return this.type;
    }

}
