package app.keys;

/** The payload a request keeps: each request holds its own copy of the one it is given. */
public class Payload {

    public Payload(Payload source) {
    }
}
