package com.dalladex.kidsapp;

/**
 * Each screen holds one; nothing calls a member of it.
 */
public class CheckInternet {
}
