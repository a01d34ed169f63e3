/*
 * Declares an empty class in the adapter package, with no members.
 */
package com.cylara.vhndapp.Adapter;

public class AnswerAdapter {
}
