/*
 * Holds one employment record as XStream-mapped fields, each read from and written to an XML child
 * of Empleo, with its text kept in a StringBuffer. preparaObjeto turns every whitespace-only field
 * into null, and vacio then reports whether no field holds anything. The two are meant to run in
 * that order, because a field holding only spaces is non-null and makes vacio return false until
 * preparaObjeto has cleared it. Empleos keeps a list of these objects and calls preparaObjeto on
 * each one. The getters and setters hand over the buffers themselves, so text changed through a
 * returned buffer also changes this object.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The alias makes XStream read and write this class as an Empleo element, and each field alias
 * below names the child element for that field, matching the field name.
 */
@XStreamAlias(value = "Empleo")
public class Empleo {
	@XStreamAlias(value = "NombreEmpresa")
	private StringBuffer NombreEmpresa;
	@XStreamAlias(value = "Direccion")
	private StringBuffer Direccion;
	@XStreamAlias(value = "ColoniaPoblacion")
	private StringBuffer ColoniaPoblacion;
	@XStreamAlias(value = "DelegacionMunicipio")
	private StringBuffer DelegacionMunicipio;
	@XStreamAlias(value = "Ciudad")
	private StringBuffer Ciudad;
	@XStreamAlias(value = "Estado")
	private StringBuffer Estado;
	@XStreamAlias(value = "CP")
	private StringBuffer CP;
	@XStreamAlias(value = "NumeroTelefono")
	private StringBuffer NumeroTelefono;
	@XStreamAlias(value = "Extension")
	private StringBuffer Extension;
	@XStreamAlias(value = "Fax")
	private StringBuffer Fax;
	@XStreamAlias(value = "Puesto")
	private StringBuffer Puesto;
	@XStreamAlias(value = "FechaContratacion")
	private StringBuffer FechaContratacion;
	@XStreamAlias(value = "ClaveMoneda")
	private StringBuffer ClaveMoneda;
	@XStreamAlias(value = "SalarioMensual")
	private StringBuffer SalarioMensual;
	@XStreamAlias(value = "FechaUltimoDiaEmpleo")
	private StringBuffer FechaUltimoDiaEmpleo;

	/**
	 * Sets each of the fifteen fields to null when its text trims to empty. For example, a buffer
	 * holding three spaces becomes null, while a buffer holding " abc " is kept with its spaces,
	 * because trim only feeds the check and the buffer itself is not rewritten. The first half of
	 * each condition skips fields that are already null, so a second call changes nothing further.
	 */
	public void preparaObjeto() {
		if (NombreEmpresa != null && NombreEmpresa.toString().trim().length() == 0)
			NombreEmpresa = null;
		if (Direccion != null && Direccion.toString().trim().length() == 0)
			Direccion = null;
		if (ColoniaPoblacion != null && ColoniaPoblacion.toString().trim().length() == 0)
			ColoniaPoblacion = null;
		if (DelegacionMunicipio != null && DelegacionMunicipio.toString().trim().length() == 0)
			DelegacionMunicipio = null;
		if (Ciudad != null && Ciudad.toString().trim().length() == 0)
			Ciudad = null;
		if (Estado != null && Estado.toString().trim().length() == 0)
			Estado = null;
		if (CP != null && CP.toString().trim().length() == 0)
			CP = null;
		if (NumeroTelefono != null && NumeroTelefono.toString().trim().length() == 0)
			NumeroTelefono = null;
		if (Extension != null && Extension.toString().trim().length() == 0)
			Extension = null;
		if (Fax != null && Fax.toString().trim().length() == 0)
			Fax = null;
		if (Puesto != null && Puesto.toString().trim().length() == 0)
			Puesto = null;
		if (FechaContratacion != null && FechaContratacion.toString().trim().length() == 0)
			FechaContratacion = null;
		if (ClaveMoneda != null && ClaveMoneda.toString().trim().length() == 0)
			ClaveMoneda = null;
		if (SalarioMensual != null && SalarioMensual.toString().trim().length() == 0)
			SalarioMensual = null;
		if (FechaUltimoDiaEmpleo != null && FechaUltimoDiaEmpleo.toString().trim().length() == 0)
			FechaUltimoDiaEmpleo = null;
	}

	/**
	 * Returns the stored buffer itself, not a copy, and the other getters behave the same way.
	 */
	public StringBuffer getNombreEmpresa() {
		return NombreEmpresa;
	}

	/**
	 * Stores the given reference as is, null included. No blank check runs here, so a blank value
	 * set after preparaObjeto stays until preparaObjeto runs again.
	 */
	public void setNombreEmpresa(StringBuffer nombreEmpresa) {
		NombreEmpresa = nombreEmpresa;
	}

	public StringBuffer getDireccion() {
		return Direccion;
	}

	public void setDireccion(StringBuffer direccion) {
		Direccion = direccion;
	}

	public StringBuffer getColoniaPoblacion() {
		return ColoniaPoblacion;
	}

	public void setColoniaPoblacion(StringBuffer coloniaPoblacion) {
		ColoniaPoblacion = coloniaPoblacion;
	}

	public StringBuffer getDelegacionMunicipio() {
		return DelegacionMunicipio;
	}

	public void setDelegacionMunicipio(StringBuffer delegacionMunicipio) {
		DelegacionMunicipio = delegacionMunicipio;
	}

	public StringBuffer getCiudad() {
		return Ciudad;
	}

	public void setCiudad(StringBuffer ciudad) {
		Ciudad = ciudad;
	}

	public StringBuffer getEstado() {
		return Estado;
	}

	public void setEstado(StringBuffer estado) {
		Estado = estado;
	}

	public StringBuffer getCP() {
		return CP;
	}

	public void setCP(StringBuffer cP) {
		CP = cP;
	}

	public StringBuffer getNumeroTelefono() {
		return NumeroTelefono;
	}

	public void setNumeroTelefono(StringBuffer numeroTelefono) {
		NumeroTelefono = numeroTelefono;
	}

	public StringBuffer getExtension() {
		return Extension;
	}

	public void setExtension(StringBuffer extension) {
		Extension = extension;
	}

	public StringBuffer getFax() {
		return Fax;
	}

	public void setFax(StringBuffer fax) {
		Fax = fax;
	}

	public StringBuffer getPuesto() {
		return Puesto;
	}

	public void setPuesto(StringBuffer puesto) {
		Puesto = puesto;
	}

	public StringBuffer getFechaContratacion() {
		return FechaContratacion;
	}

	public void setFechaContratacion(StringBuffer fechaContratacion) {
		FechaContratacion = fechaContratacion;
	}

	public StringBuffer getClaveMoneda() {
		return ClaveMoneda;
	}

	public void setClaveMoneda(StringBuffer claveMoneda) {
		ClaveMoneda = claveMoneda;
	}

	public StringBuffer getSalarioMensual() {
		return SalarioMensual;
	}

	public void setSalarioMensual(StringBuffer salarioMensual) {
		SalarioMensual = salarioMensual;
	}

	public StringBuffer getFechaUltimoDiaEmpleo() {
		return FechaUltimoDiaEmpleo;
	}

	public void setFechaUltimoDiaEmpleo(StringBuffer fechaUltimoDiaEmpleo) {
		FechaUltimoDiaEmpleo = fechaUltimoDiaEmpleo;
	}

	/**
	 * Indica si todos los campos del empleo vienen vacios
	 * 
	 * @return true si ningun campo tiene valor
	 */
	public boolean vacio() {
		// Only nulls count as empty here, so a field still holding whitespace makes this return
		// false, and callers get the intended answer only after preparaObjeto. An object made by
		// the default constructor with nothing set returns true.
		if (NombreEmpresa == null && Direccion == null && ColoniaPoblacion == null && DelegacionMunicipio == null
				&& Ciudad == null && Estado == null && CP == null && NumeroTelefono == null && Extension == null
				&& Fax == null && Puesto == null && FechaContratacion == null && ClaveMoneda == null
				&& SalarioMensual == null && FechaUltimoDiaEmpleo == null)
			return true;
		else
			return false;
	}

}
