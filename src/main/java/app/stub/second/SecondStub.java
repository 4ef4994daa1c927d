/*
 * Declares an empty public class with no members or behavior.
 */
package app.stub.second;

public class SecondStub {
}
