/*
 * Holds the header of a request as XStream-mapped children of an Encabezado element, with each
 * text value in a StringBuffer. preparaObjetos clears whitespace-only values to null for six of
 * the eight fields. Correo and VersionXML are not checked, so a blank value in either stays a
 * non-null buffer. The getters and setters exchange the buffers directly, without copying.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias(value = "Encabezado")
public class Encabezado {
	@XStreamAlias(value = "NumeroSolicitud")
	private StringBuffer NumeroSolicitud;
	@XStreamAlias(value = "ProductoRequerido")
	private StringBuffer ProductoRequerido;
	@XStreamAlias(value = "ClaveOtorgante")
	private StringBuffer ClaveOtorgante;
	@XStreamAlias(value = "NombreUsuario")
	private StringBuffer NombreUsuario;
	@XStreamAlias(value = "Password")
	private StringBuffer Password;
	@XStreamAlias(value = "Correo")
	private StringBuffer Correo;
	@XStreamAlias(value = "NPersCve")
	private StringBuffer NPersCve;
	@XStreamAlias(value = "VersionXML")
	private StringBuffer VersionXML;

	/**
	 * Each check nulls a field whose trimmed text has length zero. For example, a NumeroSolicitud
	 * of four spaces becomes null, while text with real characters is kept along with its padding.
	 * Fields that are already null are left alone, and calling this again changes nothing.
	 */
	public void preparaObjetos() {
		if (NumeroSolicitud != null && NumeroSolicitud.toString().trim().length() == 0)
			NumeroSolicitud = null;
		if (ProductoRequerido != null && ProductoRequerido.toString().trim().length() == 0)
			ProductoRequerido = null;
		if (ClaveOtorgante != null && ClaveOtorgante.toString().trim().length() == 0)
			ClaveOtorgante = null;
		if (NombreUsuario != null && NombreUsuario.toString().trim().length() == 0)
			NombreUsuario = null;
		if (Password != null && Password.toString().trim().length() == 0)
			Password = null;
		if (NPersCve != null && NPersCve.toString().trim().length() == 0)
			NPersCve = null;
	}

	public StringBuffer getNumeroSolicitud() {
		return NumeroSolicitud;
	}

	public void setNumeroSolicitud(StringBuffer numeroSolicitud) {
		NumeroSolicitud = numeroSolicitud;
	}

	public StringBuffer getProductoRequerido() {
		return ProductoRequerido;
	}

	public void setProductoRequerido(StringBuffer productoRequerido) {
		ProductoRequerido = productoRequerido;
	}

	public StringBuffer getClaveOtorgante() {
		return ClaveOtorgante;
	}

	public void setClaveOtorgante(StringBuffer claveOtorgante) {
		ClaveOtorgante = claveOtorgante;
	}

	public StringBuffer getNombreUsuario() {
		return NombreUsuario;
	}

	public void setNombreUsuario(StringBuffer nombreUsuario) {
		NombreUsuario = nombreUsuario;
	}

	public StringBuffer getPassword() {
		return Password;
	}

	public void setPassword(StringBuffer password) {
		Password = password;
	}

	public StringBuffer getNPersCve() {
		return NPersCve;
	}

	/**
	 * Takes the value for NPersCve under the parameter name persCve. Like every setter, it stores
	 * the reference as given, null included.
	 */
	public void setNPersCve(StringBuffer persCve) {
		NPersCve = persCve;
	}

	public StringBuffer getCorreo() {
		return Correo;
	}

	public void setCorreo(StringBuffer correo) {
		Correo = correo;
	}

	public StringBuffer getVersionXML() {
		return VersionXML;
	}

	public void setVersionXML(StringBuffer versionXML) {
		VersionXML = versionXML;
	}

}
