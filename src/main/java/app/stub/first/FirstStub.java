/*
 * Declares an empty public class with no members or behavior.
 */
package app.stub.first;

public class FirstStub {
}
