package com.tp.inappbilling;

/**
 * An empty holder class with no resource fields.
 */
public final class R$color {}
