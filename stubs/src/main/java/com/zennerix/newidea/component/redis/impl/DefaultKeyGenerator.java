// Stand-in for the maker's component library (not served by any registry): a Redis key built from parts.
package com.zennerix.newidea.component.redis.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.zennerix.newidea.component.redis.KeyGenerator;

public class DefaultKeyGenerator implements KeyGenerator {
    private String module;
    private String group;
    private String key;
    private final List<String> parts = new ArrayList<>();

    public static DefaultKeyGenerator build() {
        return new DefaultKeyGenerator();
    }

    public static DefaultKeyGenerator build(String module, String group) {
        return build(module, group, null);
    }

    public static DefaultKeyGenerator build(String module, String group, String key) {
        DefaultKeyGenerator generator = new DefaultKeyGenerator();
        generator.module = module;
        generator.group = group;
        generator.key = key;
        return generator;
    }

    @Override
    public KeyGenerator copy() {
        DefaultKeyGenerator copy = build(module, group, key);
        copy.parts.addAll(parts);
        return copy;
    }

    @Override
    public KeyGenerator appendKey(Object part) {
        parts.add(String.valueOf(part));
        return this;
    }

    @Override
    public KeyGenerator setKey(String key) {
        this.key = key;
        return this;
    }

    @Override
    public KeyGenerator setModule(String module) {
        this.module = module;
        return this;
    }

    @Override
    public KeyGenerator setGroup(String group) {
        this.group = group;
        return this;
    }

    @Override
    public String gen() {
        return Stream.concat(Stream.of(module, group, key), parts.stream())
                .filter(Objects::nonNull)
                .collect(Collectors.joining(":"));
    }

    @Override
    public String toString() {
        return gen();
    }
}
