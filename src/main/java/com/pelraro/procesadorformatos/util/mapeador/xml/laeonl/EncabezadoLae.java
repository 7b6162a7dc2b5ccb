/*
 * Holds the header values ClaveOtorgante, NombreUsuario and Password under an <Encabezado>
 * element.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml.laeonl;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Encabezado")
public class EncabezadoLae {
	@XStreamAlias("ClaveOtorgante")
	private StringBuffer ClaveOtorgante;
	@XStreamAlias("NombreUsuario")
	private StringBuffer NombreUsuario;
	@XStreamAlias("Password")
	private StringBuffer Password;

	/**
	 * Each whitespace-only buffer becomes null, so its element is dropped from serialized XML.
	 * Non-blank values keep any leading or trailing spaces, because the trim is used only for the
	 * test.
	 */
	public void preparaObjetos() {
		if ((ClaveOtorgante != null) && (ClaveOtorgante.toString().trim().length() == 0)) {
			ClaveOtorgante = null;
		}
		if ((NombreUsuario != null) && (NombreUsuario.toString().trim().length() == 0)) {
			NombreUsuario = null;
		}
		if ((Password != null) && (Password.toString().trim().length() == 0)) {
			Password = null;
		}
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

	/**
	 * Returns the stored buffer directly, so editing it through this reference changes what this
	 * header serializes.
	 */
	public StringBuffer getPassword() {
		return Password;
	}

	public void setPassword(StringBuffer password) {
		Password = password;
	}
}
