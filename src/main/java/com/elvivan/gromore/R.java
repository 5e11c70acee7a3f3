package com.elvivan.gromore;

public final class R {
    public static final class xml {
        private xml() {}

        public static final int gdt_file_path = 2132082691;
        public static final int pangle_file_paths = 2132082696;
    }
}
