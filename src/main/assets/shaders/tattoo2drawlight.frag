// Machine tool preview without a cover: lights up the partition under the needle.
#ifdef GL_ES
#ifdef GL_FRAGMENT_PRECISION_HIGH
precision highp float;
#else
precision mediump float;
#endif
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform vec4 hover;
void main() {
	vec4 src = texture2D(u_texture, v_texCoords);
	if (hover.b < 0.5 / 255.0 || abs(src.b - hover.b) > 0.5 / 255.0) discard;
	gl_FragColor = vec4(1.0, 1.0, 1.0, 0.45 * v_color.a);
}
