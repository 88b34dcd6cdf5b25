package app.util;

/**
 * Declares a class with no fields, methods or constructors other than the implicit default one.
 */
public class EmptyHolder {
}
