/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.example.a1429397.ppsmobile;

public class ListOpenMarketAdapter {}
