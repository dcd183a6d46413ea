/*
 * Empty FileProvider subclass that inherits all content-URI sharing behaviour unchanged.
 */
package com.obbetia.designsystem.components.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
