// Machine tool preview: lights up the partition under the needle (hover.b = its id / 255),
// only where the body cover (texture unit 1) is opaque.
#ifdef GL_ES
#ifdef GL_FRAGMENT_PRECISION_HIGH
precision highp float;
#else
precision mediump float;
#endif
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
varying vec2 v_coverCoords;
uniform sampler2D u_texture;
uniform sampler2D u_texture1;
uniform vec4 hover;
void main() {
	vec4 src = texture2D(u_texture, v_texCoords);
	if (hover.b < 0.5 / 255.0 || abs(src.b - hover.b) > 0.5 / 255.0) discard;
	float mask = texture2D(u_texture1, v_coverCoords).a;
	if (v_coverCoords.x < 0.0 || v_coverCoords.x > 1.0 || v_coverCoords.y < 0.0 || v_coverCoords.y > 1.0) mask = 0.0;
	gl_FragColor = vec4(1.0, 1.0, 1.0, 0.45 * mask * v_color.a);
}
