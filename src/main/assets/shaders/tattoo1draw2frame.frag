// Uncoloured look: black ink whose alpha is the red (outline) channel of the source.
#ifdef GL_ES
precision mediump float;
#endif
varying vec2 v_texCoords;
uniform sampler2D u_texture;
void main() {
	vec4 src = texture2D(u_texture, v_texCoords);
	gl_FragColor = vec4(0.0, 0.0, 0.0, src.r);
}
