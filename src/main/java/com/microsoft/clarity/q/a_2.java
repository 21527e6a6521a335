package com.microsoft.clarity.q;

public abstract class a_2 {
    // Reads the four bytes at startIndex as a big-endian int.
    public static int a(byte[] bytes, int startIndex) {
        // Masking with 0xff stops a negative byte from sign-extending into the higher bits.
        int highest = (bytes[startIndex] & 0xff) << 24;
        int upper = ((bytes[startIndex + 1] & 0xff) << 16) | highest;
        int lower = ((bytes[startIndex + 2] & 0xff) << 8) | upper;
        // startIndex + 3 must be inside the array, or the access throws.
        return (bytes[startIndex + 3] & 0xff) + lower;
    }
}
