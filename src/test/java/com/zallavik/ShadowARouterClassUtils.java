/*
 * Robolectric shadow that replaces ClassUtils.getFileNameByPackageName. It asks the class loader
 * for every class-path location of the package and collects the fully qualified names of the
 * .class files directly inside it, from directories and jar files alike. The result is a set, so a
 * class found in several locations is listed once.
 */
package com.zallavik;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * The host's part of ARouter's route discovery: on a device ARouter lists the route classes from
 * the APK's dex files; under Robolectric there is no dex, so the classes of the package are listed
 * from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> classNames = new HashSet<>();
        // getResources expects a slash-separated resource path, so com.a.b becomes com/a/b.
        String path = packageName.replace('.', '/');
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // File.list returns null when the location cannot be listed; that case is treated
                // as empty instead of failing.
                String[] files = new File(url.toURI()).list();
                for (String file : files == null ? new String[0] : files) {
                    if (file.endsWith(".class")) {
                        // Six characters are cut off, the length of ".class", e.g. Foo.class
                        // becomes packageName.Foo.
                        classNames.add(packageName + "." + file.substring(0, file.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Only direct children count: a slash after the package prefix marks a
                    // subpackage, so with path com/a, com/a/X.class is kept and com/a/sub/Y.class
                    // is skipped.
                    if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        return classNames;
    }
}
