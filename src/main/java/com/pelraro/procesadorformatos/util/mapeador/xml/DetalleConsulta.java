/*
 * Maps the DetalleConsulta XML element through XStream aliases onto eight StringBuffer fields,
 * each with a plain getter and setter. preparaObjeto normalises blank values once the object is
 * filled: one field becomes a buffer of spaces and the others become null. After that, the getters
 * return the normalised values.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DetalleConsulta")
public class DetalleConsulta {

	@XStreamAlias("FolioConsultaOtorgante")
	private StringBuffer FolioConsultaOtorgante;
	@XStreamAlias("ProductoRequerido")
	private StringBuffer ProductoRequerido;
	@XStreamAlias("TipoCuenta")
	private StringBuffer TipoCuenta;
	/**
	 * The alias, not the field name, sets the XML element name, so input and output use the
	 * spelling ClaveunidadMonetaria, with a lowercase u.
	 */
	@XStreamAlias("ClaveunidadMonetaria")
	private StringBuffer ClaveUnidadMonetaria;
	@XStreamAlias("ImporteContrato")
	private StringBuffer ImporteContrato;
	@XStreamAlias("NumeroFirma")
	private StringBuffer NumeroFirma;
	@XStreamAlias("NumeroSolicitud")
	private StringBuffer NumeroSolicitud;
	@XStreamAlias("MedioConsulta")
	private StringBuffer MedioConsulta;
	
	/**
	 * A field changes only when it is non-null and its text is empty after trim(), which strips
	 * spaces, tabs and other control characters. A value such as " 42 " is kept as is, spaces
	 * included, and fields that are already null stay null.
	 */
	public void preparaObjeto()
	{
		// Unlike the other fields, a blank folio is not dropped but replaced by a new buffer of
		// spaces, so "   " becomes that space buffer rather than null and the folio stays present.
		if(this.FolioConsultaOtorgante != null && this.FolioConsultaOtorgante.toString().trim().length() == 0)
			this.FolioConsultaOtorgante = new StringBuffer("                         ");
		// The remaining seven fields all follow the same rule: blank becomes null.
		if(this.ProductoRequerido != null && this.ProductoRequerido.toString().trim().length() == 0)
			this.ProductoRequerido = null;
		if(this.TipoCuenta != null && this.TipoCuenta.toString().trim().length() == 0)
			this.TipoCuenta = null;
		if(this.ClaveUnidadMonetaria != null && this.ClaveUnidadMonetaria.toString().trim().length() == 0)
			this.ClaveUnidadMonetaria = null;
		if(this.ImporteContrato != null && this.ImporteContrato.toString().trim().length() == 0)
			this.ImporteContrato = null;
		if(this.NumeroFirma != null && this.NumeroFirma.toString().trim().length() == 0)
			this.NumeroFirma = null;
		if(this.NumeroSolicitud != null && this.NumeroSolicitud.toString().trim().length() == 0)
			this.NumeroSolicitud = null;
		if(this.MedioConsulta != null && this.MedioConsulta.toString().trim().length() == 0)
			this.MedioConsulta = null;
	}
	
	/**
	 * @return the folioConsultaOtorgante
	 */
	public StringBuffer getFolioConsultaOtorgante() {
		// Returns the stored buffer itself, so changes the caller makes to it show up in this
		// object.
		return FolioConsultaOtorgante;
	}
	/**
	 * @param folioConsultaOtorgante the folioConsultaOtorgante to set
	 */
	public void setFolioConsultaOtorgante(StringBuffer folioConsultaOtorgante) {
		FolioConsultaOtorgante = folioConsultaOtorgante;
	}
	/**
	 * @return the productoRequerido
	 */
	public StringBuffer getProductoRequerido() {
		return ProductoRequerido;
	}
	/**
	 * @param productoRequerido the productoRequerido to set
	 */
	public void setProductoRequerido(StringBuffer productoRequerido) {
		ProductoRequerido = productoRequerido;
	}
	/**
	 * @return the tipoCuenta
	 */
	public StringBuffer getTipoCuenta() {
		return TipoCuenta;
	}
	/**
	 * @param tipoCuenta the tipoCuenta to set
	 */
	public void setTipoCuenta(StringBuffer tipoCuenta) {
		TipoCuenta = tipoCuenta;
	}
	/**
	 * @return the claveUnidadMonetaria
	 */
	public StringBuffer getClaveUnidadMonetaria() {
		return ClaveUnidadMonetaria;
	}
	/**
	 * @param claveUnidadMonetaria the claveUnidadMonetaria to set
	 */
	public void setClaveUnidadMonetaria(StringBuffer claveUnidadMonetaria) {
		ClaveUnidadMonetaria = claveUnidadMonetaria;
	}
	/**
	 * @return the importeContrato
	 */
	public StringBuffer getImporteContrato() {
		return ImporteContrato;
	}
	/**
	 * @param importeContrato the importeContrato to set
	 */
	public void setImporteContrato(StringBuffer importeContrato) {
		ImporteContrato = importeContrato;
	}
	/**
	 * @return the numeroFirma
	 */
	public StringBuffer getNumeroFirma() {
		return NumeroFirma;
	}
	/**
	 * @param numeroFirma the numeroFirma to set
	 */
	public void setNumeroFirma(StringBuffer numeroFirma) {
		NumeroFirma = numeroFirma;
	}
	/**
	 * @return the numeroSolicitud
	 */
	public StringBuffer getNumeroSolicitud() {
		return NumeroSolicitud;
	}
	/**
	 * @param numeroSolicitud the numeroSolicitud to set
	 */
	public void setNumeroSolicitud(StringBuffer numeroSolicitud) {
		NumeroSolicitud = numeroSolicitud;
	}
	/**
	 * @return the medioConsulta
	 */
	public StringBuffer getMedioConsulta() {
		return MedioConsulta;
	}
	/**
	 * @param medioConsulta the medioConsulta to set
	 */
	public void setMedioConsulta(StringBuffer medioConsulta) {
		MedioConsulta = medioConsulta;
	}
	
}
