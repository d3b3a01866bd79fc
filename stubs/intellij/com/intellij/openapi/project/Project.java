// Stand-in of the IntelliJ platform (see README): an open project, whose services are created on first use.
package com.intellij.openapi.project;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Project {

    private final String basePath;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public Project(String basePath) {
        this.basePath = basePath;
    }

    public String getBasePath() {
        return basePath;
    }

    public <T> T getService(Class<T> serviceClass) {
        return serviceClass.cast(services.computeIfAbsent(serviceClass, type -> {
            try {
                // Any class with an accessible no-argument constructor becomes a service on its
                // first request, while the platform gives only registered or light services.
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
