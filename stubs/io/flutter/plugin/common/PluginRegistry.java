// Stand-in for Flutter's plugin registry.
package io.flutter.plugin.common;

/**
 * No methods, unlike Flutter's registry.
 */
public interface PluginRegistry {
}
