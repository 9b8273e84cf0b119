// Stand-in for androidx.compose.foundation.layout.Arrangement.spacedBy under its R8 name (the spacing is not applied).
package unnamed;

/**
 * The alignment argument is ignored here, unlike Compose, which uses it to place children.
 */
public final class zc { public final float space; public zc(float space, c alignment) { this.space = space; } }
