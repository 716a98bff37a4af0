// Stand-in for Kleiders' marker of its own renderers, whose render events other renderers leave alone.
package com.kleiders.kleidersplayerrenderer;

public interface KleidersIgnoreCancel {}
