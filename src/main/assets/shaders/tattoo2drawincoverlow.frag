// Draws the coloured tattoo only where the body cover (texture unit 1) is opaque.
#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
varying vec2 v_coverCoords;
uniform sampler2D u_texture;
uniform sampler2D u_texture1;
void main() {
	vec4 src = v_color * texture2D(u_texture, v_texCoords);
	float mask = texture2D(u_texture1, v_coverCoords).a;
	if (v_coverCoords.x < 0.0 || v_coverCoords.x > 1.0 || v_coverCoords.y < 0.0 || v_coverCoords.y > 1.0) mask = 0.0;
	gl_FragColor = vec4(src.rgb, src.a * mask);
}
