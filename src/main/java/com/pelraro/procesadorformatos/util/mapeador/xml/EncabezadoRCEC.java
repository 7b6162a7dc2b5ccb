/*
 * Holds a header in the RCEC shape as an Encabezado element with four XStream-mapped text
 * children, and the class is Serializable. preparaObjetos sets each of the four to null when its
 * text is only whitespace, so a single null check covers both missing and blank values.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias(value = "Encabezado")
public class EncabezadoRCEC implements Serializable {
	/**
	 * This is a fixed serial version, so serialized forms stay readable across compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	@XStreamAlias(value = "FolioConsultaOtorgante")
	private StringBuffer FolioConsultaOtorgante;
	@XStreamAlias(value = "ClaveOtorgante")
	private StringBuffer ClaveOtorgante;
	@XStreamAlias(value = "ExpedienteEncontrado")
	private StringBuffer ExpedienteEncontrado;
	@XStreamAlias(value = "FolioConsulta")
	private StringBuffer FolioConsulta;

	/**
	 * Covers all four fields. A FolioConsulta of one space becomes null, while " 123" is kept
	 * untouched because only the check trims.
	 */
	public void preparaObjetos() {
		if (FolioConsultaOtorgante != null && FolioConsultaOtorgante.toString().trim().length() == 0) {
			FolioConsultaOtorgante = null;
		}
		if (ClaveOtorgante != null && ClaveOtorgante.toString().trim().length() == 0) {
			ClaveOtorgante = null;
		}
		if (ExpedienteEncontrado != null && ExpedienteEncontrado.toString().trim().length() == 0) {
			ExpedienteEncontrado = null;
		}
		if (FolioConsulta != null && FolioConsulta.toString().trim().length() == 0) {
			FolioConsulta = null;
		}
	}

	public StringBuffer getFolioConsultaOtorgante() {
		return FolioConsultaOtorgante;
	}

	public void setFolioConsultaOtorgante(StringBuffer folioConsultaOtorgante) {
		FolioConsultaOtorgante = folioConsultaOtorgante;
	}

	public StringBuffer getClaveOtorgante() {
		return ClaveOtorgante;
	}

	public void setClaveOtorgante(StringBuffer claveOtorgante) {
		ClaveOtorgante = claveOtorgante;
	}

	public StringBuffer getExpedienteEncontrado() {
		return ExpedienteEncontrado;
	}

	public void setExpedienteEncontrado(StringBuffer expedienteEncontrado) {
		ExpedienteEncontrado = expedienteEncontrado;
	}

	public StringBuffer getFolioConsulta() {
		return FolioConsulta;
	}

	public void setFolioConsulta(StringBuffer folioConsulta) {
		FolioConsulta = folioConsulta;
	}
}
