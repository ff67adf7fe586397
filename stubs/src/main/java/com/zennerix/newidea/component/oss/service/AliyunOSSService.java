// Stand-in for the Aliyun OSS cloud store: writes the file under a local folder and answers its URL.
package com.zennerix.newidea.component.oss.service;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.springframework.stereotype.Service;

import com.zennerix.newidea.component.oss.config.AliyunOssProperties;

@Service
public class AliyunOSSService {
    private final AliyunOssProperties properties;

    public AliyunOSSService(AliyunOssProperties properties) {
        this.properties = properties;
    }

    public String upload(InputStream inputStream, String path) {
        Path target = Paths.get(properties.getLocalDir(), path);
        try {
            Files.createDirectories(target.getParent());
            Files.copy(inputStream, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties.getCdnUrl() + "/" + path;
    }
}
