// Paints one partition: blue channel = partition id, hover.b = target id / 255.
// Ink (red) darkens the colour; other partitions are left untouched.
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
uniform vec4 tattoocolor;
void main() {
	vec4 src = texture2D(u_texture, v_texCoords);
	if (abs(src.b - hover.b) > 0.5 / 255.0) discard;
	gl_FragColor = vec4(tattoocolor.rgb * (1.0 - src.r), 1.0);
}
