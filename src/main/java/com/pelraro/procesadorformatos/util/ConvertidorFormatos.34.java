package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.util.mapeador.Mapeador;
import com.pelraro.procesadorformatos.util.mapeador.xml.bc.AutenticacionBC;
import com.pelraro.procesadorformatos.util.mapeador.xml.bc.ConsultaBC;
import com.pelraro.procesadorformatos.util.mapeador.xml.bc.DomicilioBC;
import com.pelraro.procesadorformatos.util.mapeador.xml.bc.EmpleoBC;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ErrorVO;
import com.pelraro.procesadorformatos.vo.PreguntasVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import com.pelraro.procesadorformatos.vo.SuperArrayVO;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.ConversionException;
import com.thoughtworks.xstream.io.StreamException;
import com.thoughtworks.xstream.io.xml.DomDriver;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import org.apache.log4j.Logger;

public class ConvertidorFormatos {
	private Mapeador mapper;
	public ErrorVO errorVO;
	private static Logger logger = Logger
			.getLogger("formatos.ConvertidorFormatos.class");


	public SuperArrayVO desentramaXMLBC(String xmlBC) {
		ConsultaBC consulta = null;
		EncabezadoVO encabezadoVO = new EncabezadoVO();
		SolicitudVO solicitudVO = new SolicitudVO();
		SolicitudVO[] solicitudVOA = null;
		PreguntasVO[] preguntasVO = new PreguntasVO[3];
		boolean error = false;
		boolean errorF = false;
		ArrayList<String> al = new ArrayList<String>();
		SuperArrayVO superArrayVO = new SuperArrayVO();

		XStream xStream = new XStream(new DomDriver());
		xStream.setMode(XStream.NO_REFERENCES);
		xStream.autodetectAnnotations(true);
		consulta = new ConsultaBC();
		xStream.alias("Consulta", ConsultaBC.class);
		xStream.alias("Domicilio", DomicilioBC.class);
		xStream.alias("Autentica", AutenticacionBC.class);
		xStream.addPermission(NoTypePermission.NONE);
		xStream.addPermission(NullPermission.NULL);
		xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xStream.allowTypes(new Class[] { String.class });
		xStream.allowTypeHierarchy(Collection.class);
		xStream.allowTypesByWildcard(new String[] {
				ConsultaBC.class.getPackage().getName() + ".**" });

		try {
			consulta = (ConsultaBC) xStream.fromXML(xmlBC);

		} catch (ConversionException ce) {
			logger.error("ConvertidorFormatos::desentramaXMLBC::xStream::ce::"
					+ ce.toString());
			al.add("Error en la formacion del XMLBC: "
					+ ce.getMessage().substring(0, ce.getMessage().indexOf(":")));
			error = true;
			errorF = true;
		} catch (StreamException se) {
			logger.error("ConvertidorFormatos::desentramaXML::xStream::ce::"
					+ se.toString());
			al.add("Error en la formacion del XML: "
					+ se.getMessage().substring(0, se.getMessage().indexOf(":")));
			error = true;
			errorF = true;
		} catch (Exception e) {
			logger.error("ConvertidorFormatos::desentramaXML::xStream::ce::"
					+ e.toString());
			al.add("Error en la formacion del XML: "
					+ e.getMessage().substring(0, e.getMessage().indexOf(":")));
			error = true;
			errorF = true;
		}

		int cont2 = 0;

		if (!errorF) {
			try {
				if (consulta != null && consulta.getPersonas() != null
						&& consulta.getPersonas().getPersona() != null
						&& consulta.getPersonas().getPersona().getEncabezado() != null) {
					errorVO.setSolicitud("INTL");
					if (consulta.getPersonas().getPersona().getEncabezado()
							.getNumeroReferenciaOperador() != null
							&& !consulta.getPersonas().getPersona().getEncabezado()
									.getNumeroReferenciaOperador().toString().equals(
											"")) {
						encabezadoVO.setNumeroReferencia(consulta.getPersonas()
								.getPersona().getEncabezado()
								.getNumeroReferenciaOperador().toString().trim());
						encabezadoVO.setNumeroFirma(consulta.getPersonas()
								.getPersona().getEncabezado()
								.getNumeroReferenciaOperador().toString().trim());
						errorVO.setNumRefOperador(consulta.getPersonas().getPersona()
								.getEncabezado().getNumeroReferenciaOperador()
								.toString().trim());
					} else {
						al.add("Numero de Referencia es Requerido.");
						error = true;
					}
					if (consulta.getPersonas().getPersona().getEncabezado()
							.getProductoRequerido() != null
							&& !consulta.getPersonas().getPersona().getEncabezado()
									.getProductoRequerido().toString().equals("")) {
						encabezadoVO.setTipoProducto(consulta.getPersonas()
								.getPersona().getEncabezado().getProductoRequerido()
								.toString().trim());
						errorVO.setProducto(consulta.getPersonas().getPersona().getEncabezado().getProductoRequerido().toString().trim());
					} else {
						al.add("Clave de Producto es Requerido.");
						error = true;
					}
					if (consulta.getPersonas().getPersona().getEncabezado()
							.getClavePais() == null
							|| consulta.getPersonas().getPersona().getEncabezado()
									.getClavePais().toString().trim().equals("")) {
						al.add("Numero de Referencia es Requerido.");
						error = true;
					}
					if (consulta.getPersonas().getPersona().getEncabezado()
							.getClaveUsuario() != null
							&& !consulta.getPersonas().getPersona().getEncabezado()
									.getClaveUsuario().toString().trim().equals("")) {
						encabezadoVO.setClaveUsuario(consulta.getPersonas()
								.getPersona().getEncabezado().getClaveUsuario()
								.toString().trim());
						solicitudVO.setUsuario(consulta.getPersonas().getPersona()
								.getEncabezado().getClaveUsuario().toString().trim());
						errorVO.setClavePasswordUsuario(consulta.getPersonas().getPersona().getEncabezado().getClaveUsuario().toString().trim());
					} else {
						al.add("Clave de Usuario es Requerido.");
						error = true;
					}
					if (consulta.getPersonas().getPersona().getEncabezado()
							.getPassword() != null
							&& !consulta.getPersonas().getPersona().getEncabezado()
									.getPassword().toString().trim().equals("")) {
						encabezadoVO.setContrasenna(consulta.getPersonas()
								.getPersona().getEncabezado().getPassword().toString()
								.trim());
					} else {
						al.add("Password es Requerido.");
						error = true;
					}
					if (consulta.getPersonas().getPersona().getEncabezado()
							.getTipoConsulta() != null
							&& !consulta.getPersonas().getPersona().getEncabezado()
									.getTipoConsulta().toString().trim().equals("")) {
						encabezadoVO.setTipoConsulta(consulta.getPersonas().getPersona().getEncabezado().getTipoConsulta().toString().trim());
					} else {
						al.add("Tipo de consulta es Requerido.");
						error = true;
					}
					if (consulta.getPersonas().getPersona().getEncabezado()
							.getTipoContrato() != null
							&& !consulta.getPersonas().getPersona().getEncabezado()
									.getTipoContrato().toString().trim().equals("")) {
						encabezadoVO.setCveTipoContrato(mapper.mapper("TCont",
								consulta.getPersonas().getPersona()
										.getEncabezado().getTipoContrato()
										.toString().trim(),false));
						if (encabezadoVO.getCveTipoContrato().equals("01")) {
							errorVO.setInfoErronea(new StringBuilder("TIPO DE CONTRATO ERRONEO ").append(consulta.getPersonas().getPersona().getEncabezado().getTipoContrato().toString().trim()).toString(), 1);
							errorVO.setInfoErroneaCount(1);
							al.add("Tipo de Contrato Erroneo");
							superArrayVO.setError(true);
						}
					} else {
						al.add("Tipo de Contrato es Requerido.");
						error = true;
					}
					if (consulta.getPersonas().getPersona().getEncabezado()
							.getClaveUnidadMonetaria() != null
							&& !consulta.getPersonas().getPersona().getEncabezado()
									.getClaveUnidadMonetaria().toString().trim()
									.equals("")) {
						encabezadoVO.setCveUnidadMonetaria(mapper.mapper("Nac",
								consulta.getPersonas().getPersona()
										.getEncabezado().getClaveUnidadMonetaria()
										.toString().trim(),false));
						if (encabezadoVO.getCveUnidadMonetaria().equals("01")) {
							errorVO.setInfoErronea(new StringBuilder("CVE DE UNIDAD MONETARIA ERRONEA ").append(consulta.getPersonas().getPersona().getEncabezado().getClaveUnidadMonetaria().toString().trim()).toString(), 1);
							errorVO.setInfoErroneaCount(1);
							superArrayVO.setError(true);
						}
					} else {
						al.add("Clave de unidad Monetaria es Requerida.");
						error = true;
					}
					encabezadoVO.setImporteContrato("0");
					if (consulta.getPersonas().getPersona().getEncabezado()
							.getIdioma() != null
							&& !consulta.getPersonas().getPersona().getEncabezado()
									.getIdioma().toString().trim().equals("")) {
						encabezadoVO.setIdioma(consulta.getPersonas().getPersona()
								.getEncabezado().getIdioma().toString().trim());
						if (!encabezadoVO.getIdioma().equals("SP")) {
							encabezadoVO.setIdioma("SP");
						}
					}
					if (consulta.getPersonas().getPersona().getEncabezado()
							.getTipoSalida() != null
							&& !consulta.getPersonas().getPersona().getEncabezado()
									.getTipoSalida().toString().trim().equals("")) {
						encabezadoVO.setTipoSalida(consulta.getPersonas()
								.getPersona().getEncabezado().getTipoSalida()
								.toString().trim());
					}
					if (consulta.getPersonas().getPersona().getNombre() != null) {

						if (consulta.getPersonas().getPersona().getNombre()
								.getApellidoPaterno() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getApellidoPaterno().toString().trim()
										.equals("")) {
							String apePat = consulta.getPersonas().getPersona()
									.getNombre().getApellidoPaterno().toString()
									.trim().toUpperCase();
							solicitudVO.setApellPaterno(apePat);
						} else {
							al.add("Apellido Paterno es Requerido.");
							error = true;
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getApellidoMaterno() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getApellidoMaterno().toString().trim()
										.equals("")) {
							String apeMat = consulta.getPersonas().getPersona()
									.getNombre().getApellidoMaterno().toString()
									.trim().toUpperCase();
							solicitudVO.setApellMaterno(apeMat);
						} else {
							al.add("Apellido Materno es Requerido.");
							error = true;
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getApellidoAdicional() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getApellidoAdicional().toString().trim()
										.equals("")) {
							String apeAdic = consulta.getPersonas().getPersona()
									.getNombre().getApellidoAdicional().toString()
									.trim().toUpperCase();
							solicitudVO.setApellAdicional(apeAdic);
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getPrimerNombre() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getPrimerNombre().toString().trim()
										.equals("")) {
							String primerNombre = consulta.getPersonas()
									.getPersona().getNombre().getPrimerNombre()
									.toString().trim().toUpperCase();
							solicitudVO.setPrimerNombre(primerNombre);
						} else {
							al.add("Nombre es Requerido.");
							error = true;
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getSegundoNombre() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getSegundoNombre().toString().trim().equals(
												"")) {
							String segNombre = consulta.getPersonas().getPersona()
									.getNombre().getSegundoNombre().toString()
									.trim().toUpperCase();
							solicitudVO.setSegundoNombre(segNombre);
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getFechaNacimiento() != null
								&& consulta.getPersonas().getPersona().getNombre()
										.getFechaNacimiento().toString().trim()
										.length() == 10) {
							Date fecha = Util.dConvierteFecha(consulta
									.getPersonas().getPersona().getNombre()
									.getFechaNacimiento().toString().trim());
							solicitudVO.setFechaNac(fecha);
						}
						if (consulta.getPersonas().getPersona().getNombre().getRFC() !=
								null && !consulta.getPersonas().getPersona().getNombre()
								.getRFC().toString().trim().equals("")) {
							solicitudVO.setRfc(consulta.getPersonas()
								.getPersona().getNombre().getRFC().toString()
								.trim());
						} else {
							al.add("RFC es Requerido.");
							error = true;
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getPrefijo() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getPrefijo().toString().trim().equals("")) {
							solicitudVO.setPrefijo(consulta.getPersonas()
									.getPersona().getNombre().getPrefijo()
									.toString().trim());
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getSufijo() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getSufijo().toString().trim().equals("")) {
							solicitudVO.setSufijo(consulta.getPersonas()
									.getPersona().getNombre().getSufijo().toString()
									.trim());
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getNacionalidad() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getNacionalidad().toString().trim().equals(
												"")) {
							solicitudVO.setNac(mapper.mapper("Nac", consulta
									.getPersonas().getPersona().getNombre()
									.getNacionalidad().toString().trim(),false));
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getNumeroLicenciaConducir() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getNumeroLicenciaConducir().toString().trim()
										.equals("")) {
							solicitudVO.setNumLicencia(consulta.getPersonas()
									.getPersona().getNombre()
									.getNumeroLicenciaConducir().toString().trim());
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getEstadoCivil() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getEstadoCivil().toString().trim()
										.equals("")) {
							solicitudVO.setEdoCivil(mapper.mapper("EdoCivil",
									consulta.getPersonas().getPersona().getNombre()
											.getEstadoCivil().toString().trim(),false));
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getSexo() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getSexo().toString().trim().equals("")) {
							solicitudVO.setSexo(consulta.getPersonas().getPersona()
									.getNombre().getSexo().toString().trim());
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getNumeroCedulaProfesional() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getNumeroCedulaProfesional().toString()
										.trim().equals("")) {
							solicitudVO.setNumCedula(consulta.getPersonas()
									.getPersona().getNombre()
									.getNumeroCedulaProfesional().toString().trim());
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getNumeroRegistroElectoral() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getNumeroRegistroElectoral().toString()
										.trim().equals("")) {
							solicitudVO.setCveIfe(consulta.getPersonas()
									.getPersona().getNombre()
									.getNumeroRegistroElectoral().toString().trim());
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getClaveImpuestosOtroPais() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getClaveImpuestosOtroPais().toString().trim()
										.equals("")) {
							solicitudVO.setClaveImpuesto(consulta.getPersonas()
									.getPersona().getNombre()
									.getClaveImpuestosOtroPais().toString().trim());
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getNumeroDependientes() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getNumeroDependientes().toString().trim()
										.equals("")) {
							if (consulta.getPersonas().getPersona().getNombre()
									.getNumeroDependientes().toString().trim()
									.matches("[0-9]")) {
								solicitudVO.setNumDependientes(new Integer(
										consulta.getPersonas().getPersona()
												.getNombre()
												.getNumeroDependientes().toString()
												.trim()));
							} else {
								solicitudVO.setNumDependientes(0);
							}
						}
						if (consulta.getPersonas().getPersona().getNombre()
								.getEdadesDependientes() != null
								&& !consulta.getPersonas().getPersona().getNombre()
										.getEdadesDependientes().toString().trim()
										.equals("")) {
							solicitudVO.setEdadDependientes(consulta.getPersonas()
									.getPersona().getNombre()
									.getEdadesDependientes().toString().trim());
						}
						if (consulta.getPersonas().getPersona().getDomicilios()
								!= null) {
							if (consulta.getPersonas().getPersona()
								.getDomicilios().getDomicilio() != null) {
								if ( ((DomicilioBC)consulta.getPersonas()
									.getPersona().getDomicilios().getDomicilio()
									.get(0)).getDireccion1() != null && 
									!((DomicilioBC)consulta.getPersonas()
									.getPersona().getDomicilios().getDomicilio()
									.get(0)).getDireccion1().toString().trim().equals(
										"")) {
									String domicilio = ((DomicilioBC)consulta
										.getPersonas().getPersona()
										.getDomicilios().getDomicilio().get(0))
											.getDireccion1().toString().trim()
											.toUpperCase();
									solicitudVO.setDireccion(domicilio);
								} else {
									al.add("Direccion es Requerida.");
									error = true;
								}
								if (((DomicilioBC)consulta.getPersonas()
									.getPersona().getDomicilios().getDomicilio()
									.get(0)).getColoniaPoblacion() != null && 
									!((DomicilioBC)consulta.getPersonas()
									.getPersona().getDomicilios().getDomicilio()
									.get(0)).getColoniaPoblacion().toString().trim().
									equals("")) {
									String colonia = ((DomicilioBC)consulta.getPersonas()
										.getPersona().getDomicilios().getDomicilio()
										.get(0)).getColoniaPoblacion().toString()
										.trim().toUpperCase();
									solicitudVO.setColonia(colonia);
								} else {
									al.add("Colonia es Requerido.");
									error = true;
								}
								if ( ((DomicilioBC)consulta.getPersonas()
									.getPersona().getDomicilios().getDomicilio()
									.get(0)).getDelegacionMunicipio() != null && 
									!((DomicilioBC)consulta.getPersonas()
									.getPersona().getDomicilios().getDomicilio()
									.get(0)).getDelegacionMunicipio().toString().trim().
										equals("")) {
									String delMun = ((DomicilioBC)consulta.getPersonas()
										.getPersona().getDomicilios().getDomicilio()
										.get(0)).getDelegacionMunicipio()
										.toString().trim().toUpperCase();
									solicitudVO.setDelegMunic(delMun);
								} else {
									al.add("Delegacion o Municipio es Requerido.");
									error = true;
								}
								if ( ((DomicilioBC)consulta.getPersonas()
									.getPersona().getDomicilios().getDomicilio()
									.get(0)).getCiudad() != null && 
									!((DomicilioBC)consulta.getPersonas()
									.getPersona().getDomicilios().getDomicilio()
									.get(0)).getCiudad().toString().trim().
									equals("")) {
									String ciudad = ((DomicilioBC)consulta.getPersonas()
										.getPersona().getDomicilios().getDomicilio()
										.get(0)).getCiudad().toString().trim()
										.toUpperCase();
									solicitudVO.setCiudad(ciudad);
								} else {
									al.add("Ciudad es Requerido.");
									error = true;
								}
								if ( ((DomicilioBC)consulta.getPersonas().getPersona()
									.getDomicilios().getDomicilio().get(0))
									.getEstado() != null && 
									!((DomicilioBC)consulta.getPersonas()
									.getPersona().getDomicilios().getDomicilio()
									.get(0)).getEstado().toString().trim().
									equals("")) {
									String estado = ((DomicilioBC)consulta.getPersonas()
										.getPersona().getDomicilios().getDomicilio()
										.get(0)).getEstado().toString().trim()
										.toUpperCase();
									solicitudVO.setEstado(mapper.mapper("Edo",
											estado,false));
								} else {
									al.add("Estado es Requerido.");
									error = true;
								}
								if (((DomicilioBC)consulta.getPersonas().getPersona()
									.getDomicilios().getDomicilio().get(0)).getCP()
									!= null && !((DomicilioBC)consulta
									.getPersonas().getPersona()
									.getDomicilios().getDomicilio().get(0)).getCP()
									.toString().trim().equals("")) {
									String aux = ((DomicilioBC)consulta
										.getPersonas().getPersona()
										.getDomicilios().getDomicilio().get(0))
										.getCP().toString().trim();
									if (!analizeCodigoPostal(aux, solicitudVO
											.getEstado())) {
										errorVO.setValorErroneo(new StringBuilder(
												"DIRECCION CP El codigo postal no pertenece al Estado").append(
												solicitudVO.getEstado()).toString(),
												cont2++);
										superArrayVO.setError(true);
									}
									solicitudVO.setCodigo(aux);
									if(!superArrayVO.getError()) {
										this.errorVO.setUltInfvalida("DIRECCION CP");
									}
								} else {
									al.add("Codigo Postal es Requerido.");
									error = true;
								}
								if (((DomicilioBC)consulta.getPersonas().getPersona()
										.getDomicilios().getDomicilio().get(0))
										.getFechaResidencia() != null && 
										((DomicilioBC)consulta.getPersonas().getPersona()
										.getDomicilios().getDomicilio().get(0))
										.getFechaResidencia().toString().trim().length()
										== 10 ) {
									Date fecha = Util.dConvierteFecha(((DomicilioBC)consulta
										.getPersonas().getPersona().getDomicilios()
										.getDomicilio().get(0)).getFechaResidencia()
										.toString().trim());
									solicitudVO.setFechaResidencia(fecha);
								}
								if (((DomicilioBC)consulta.getPersonas().getPersona()
									.getDomicilios().getDomicilio().get(0))
									.getNumeroTelefono() != null && 
									!((DomicilioBC)consulta.getPersonas()
									.getPersona().getDomicilios().getDomicilio()
									.get(0)).getNumeroTelefono().toString().trim().
									equals("")) {
									solicitudVO.setNumTelefono(((DomicilioBC)consulta
										.getPersonas().getPersona().getDomicilios()
										.getDomicilio().get(0)).getNumeroTelefono()
										.toString().trim());
								}
								if (((DomicilioBC)consulta.getPersonas().getPersona()
									.getDomicilios().getDomicilio().get(0))
									.getExtension() != null && 
									!((DomicilioBC)consulta.getPersonas()
									.getPersona().getDomicilios().getDomicilio()
									.get(0)).getExtension().toString().trim().
									equals("")) {
									solicitudVO.setNumExtension(((DomicilioBC)consulta
										.getPersonas().getPersona().getDomicilios()
										.getDomicilio().get(0)).getExtension()
										.toString().trim());
								}
								if (((DomicilioBC)consulta.getPersonas().getPersona()
									.getDomicilios().getDomicilio().get(0))
									.getFax() != null && 
									!((DomicilioBC)consulta.getPersonas()
									.getPersona().getDomicilios().getDomicilio()
									.get(0)).getFax().toString().trim().
									equals("")) {
									solicitudVO.setNumFax(((DomicilioBC)consulta
										.getPersonas().getPersona().getDomicilios().
										getDomicilio().get(0)).getFax().toString().trim());
								}
									
								if (((DomicilioBC)consulta.getPersonas().getPersona().
									getDomicilios().getDomicilio().get(0)).getTipoDomicilio() 
									!= null && !((DomicilioBC)consulta.getPersonas().
									getPersona().getDomicilios().getDomicilio().get(0))
									.getTipoDomicilio().toString().trim().equals("")) {
									solicitudVO.setTipoDomicilio(mapper.mapper("TDom",
										((DomicilioBC)consulta.getPersonas().getPersona().
										getDomicilios().getDomicilio().get(0)).getTipoDomicilio().
										toString().trim(),false));
								}
									
								if (((DomicilioBC)consulta.getPersonas().getPersona().
									getDomicilios().getDomicilio().get(0)).getIndicadorEspecialDomicilio()
									 != null && !((DomicilioBC)consulta.getPersonas().
									 getPersona().getDomicilios().getDomicilio().get(0)).
									 getIndicadorEspecialDomicilio().toString().trim().
									 equals("")) {
									solicitudVO.setIndicadorDomicilio(mapper.mapper("TAsent",
											((DomicilioBC)consulta.getPersonas().getPersona().
											getDomicilios().getDomicilio().get(0)).
											getIndicadorEspecialDomicilio().toString().trim(),false));
								}
									
									
								solicitudVOA = new SolicitudVO[4];
								for (int i = 0; i < 3; i++) {
									solicitudVOA[i] = new SolicitudVO();
								}
								try {
									solicitudVOA[0] = solicitudVO;
								} catch (Exception e) {
									e.printStackTrace();
								}

								int emp = 0;
								if (consulta.getPersonas().getPersona().getEmpleos() != null &&
										consulta.getPersonas().getPersona().getEmpleos().getEmpleo() != null &&
										consulta.getPersonas().getPersona().getEmpleos().getEmpleo().size() > 0) {
									emp = consulta.getPersonas().getPersona()
										.getEmpleos().getEmpleo().size();
									
								}
								
								// At most two employments are processed
								for (int k = 0; k < 2 && k < emp; k++) {
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k))
											.getNombreEmpresa() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getNombreEmpresa().toString().trim().
												length() >= 0
												&& ((EmpleoBC)consulta.getPersonas().
												getPersona().getEmpleos().getEmpleo().
												get(k)).getNombreEmpresa().toString()
												.trim().length() <= 40 ) {
											String nomEmpresa = ((EmpleoBC)consulta
												.getPersonas().getPersona().getEmpleos().
												getEmpleo().get(k)).getNombreEmpresa()
												.toString().trim().toUpperCase();
											solicitudVOA[k].setNombreEmpresa(nomEmpresa);
										} else {
											al.add("La longitud del nombre de la empresa no es valida");
											error = true;
										}
									}
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).
											getDireccion1() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getDireccion1().toString().trim().
												length() >= 0
												&& ((EmpleoBC)consulta.getPersonas().
												getPersona().getEmpleos().getEmpleo().
												get(k)).getDireccion1().toString().trim().
												length() <= 80) {
											String direccionEmp = ((EmpleoBC)consulta
												.getPersonas().getPersona().getEmpleos().
												getEmpleo().get(k)).getDireccion1()
												.toString().trim().toUpperCase();
											solicitudVOA[k].setDireccionEmp(direccionEmp);
										} else {
											al.add("La longitud de la direccion del empleo no es valida");
											error = true;
										}
									} else {
										solicitudVOA[k].setDireccionEmp("");
									}
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).
											getColoniaPoblacion() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getColoniaPoblacion().toString().trim().
												length() >= 0
												&& ((EmpleoBC)consulta.getPersonas().
												getPersona().getEmpleos().getEmpleo().
												get(k)).getColoniaPoblacion()
												.toString().trim().length() <= 65) {
											String colEmp = ((EmpleoBC)consulta
												.getPersonas().getPersona().getEmpleos().
												getEmpleo().get(k)).getColoniaPoblacion()
												.toString().trim().toUpperCase();
											solicitudVOA[k].setColoniaEmp(colEmp);
										} else {
											al.add("La longitud de la colonia/poblacion del empleo no es valida");
											error = true;
										}
									}
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).
											getDelegacionMunicipio() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getDelegacionMunicipio().toString().trim().
												length() >= 0
												&& ((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getDelegacionMunicipio().toString().trim().
												length() <= 65) {
											String delMuni = ((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getDelegacionMunicipio().toString().trim().
												toUpperCase();
											solicitudVOA[k].setDelegMunicEmp(delMuni);
										} else {
											al.add("La longitud de la delegacion/municpio del empleo no es valida");
											error = true;	
										}
									}
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).
											getCiudad() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getCiudad().toString().trim().
												length() >= 0
												&& ((EmpleoBC)consulta.getPersonas().
												getPersona().getEmpleos().getEmpleo().
												get(k)).getCiudad().toString().trim().
												length() <= 65) {
											String ciudadEmpl = ((EmpleoBC)consulta
												.getPersonas().getPersona().getEmpleos().
												getEmpleo().get(k)).getCiudad().toString().
												trim().toUpperCase();
											solicitudVOA[k].setCiudadEmp(ciudadEmpl);
										} else {
											al.add("La longitud de la ciudad del empleo no es valida");
											error = true;
										}
									}								
									String edoEmp = null;
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).
											getEstado() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getEstado().toString().trim().length() >= 0
												&& ((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getEstado().toString().trim().length() <= 4 ) {
											edoEmp = ((EmpleoBC)consulta.getPersonas()
												.getPersona().getEmpleos().getEmpleo().
												get(k)).getEstado().toString().trim()
												.toUpperCase();
											if (analizeEstado(edoEmp)) {
												solicitudVOA[k].setEstadoEmp(edoEmp);
											} else  {
												al.add("El estado "+ edoEmp +" no es valido en empleo");
												error = true;
											}
										} else {
											al.add("La longitud del estado del empleo no es valida");
											error = true;
										}
									}
									String cpEmp = null;
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).
											getCP() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getCP().toString().trim().length() == 5) {
											cpEmp = ((EmpleoBC)consulta.getPersonas().
												getPersona().getEmpleos().getEmpleo().
												get(k)).getCP().toString().trim();
											solicitudVOA[k].setCodigoEmp(cpEmp);
											if (cpEmp != null && solicitudVOA[k].
													getEstadoEmp() != null) {
												if (!analizeCodigoPostal(cpEmp,
														solicitudVOA[k].getEstadoEmp())) {
													al.add("El codigo postal del empleo no pertenece al Estado "+
														( (EmpleoBC)consulta.getPersonas()
														.getPersona().getEmpleos().getEmpleo()
														.get(k)).getEstado());
													error = true;
												}
											}
										} else {
											al.add("La longitud del codigo postal del empleo no es valida");
											error = true;
										}
									}
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).
											getNumeroTelefono() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getNumeroTelefono().toString().trim().
												length() > 4 
												&& ((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getNumeroTelefono().toString().trim().
												length() <= 20) {
											solicitudVOA[k].setNumTelefonoEmp(
												( (EmpleoBC)consulta.getPersonas()
												.getPersona().getEmpleos().getEmpleo()
												.get(k))
												.getNumeroTelefono().toString().trim());
										} else {
											al.add("La longitud del telefono del empleo no es valida");
											error = true;
										}
									} else {
										solicitudVOA[k].setNumTelefonoEmp("");
									}
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).getExtension() 
											!= null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getExtension().length() >= 0
												&& ((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getExtension().toString().trim().length() <= 8) {
											solicitudVOA[k].setNumExtensionEmp(((EmpleoBC)
												consulta.getPersonas().getPersona().getEmpleos().
												getEmpleo().get(k))
												.getExtension().toString().trim());
										} else {
											al.add("La longitud de la extension del empleo no es valida");
											error = true;
										}
									}
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).getFax() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).getFax()
												.toString().trim().length() > 4
												&& ((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).getFax()
												.toString().trim().length() <= 20) {
											solicitudVOA[k].setNumFaxEmp(((EmpleoBC)
												consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getFax().toString().trim());
										} else {
											al.add("La longitud del fax del empleo no es valida");
											error = true;
										}
									}
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).getPuesto() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).getPuesto()
												.toString().trim().length() >= 0
												&& ((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).getPuesto()
												.toString().trim().length() <= 60) {
											solicitudVOA[k].setPuesto(((EmpleoBC)
												consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).
												getPuesto().toString().trim());
										} else {
											al.add("La longitud del puesto del empleo no es valida");
											error = true;
										}
									} else {
										solicitudVOA[k].setPuesto("");
									}
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k))
											.getFechaContratacion() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k))
												.getFechaContratacion().toString().trim()
												.length() == 10) {
											try {
												solicitudVOA[k].setFechaContratacion(
														Util.dConvierteFecha(((EmpleoBC)consulta.getPersonas()
														.getPersona().getEmpleos().getEmpleo().get(k))
														.getFechaContratacion().toString().trim()));										
											} catch(Exception efc) {
												logger.debug("ConvertidorFormatos::desentramaXML::getFechaContratacion::efc:: "+
														efc);
												al.add("Formato de fecha no valido para fecha de contratacion de empleo");
												error = true;
											}
										} else {
											al.add("La longitud de la fecha de contratacion de empleo no es valida");
											error = true;
										}
									}
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).getClaveMoneda() != 
											null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).getClaveMoneda()
												.toString().trim().length() == 2) {
											solicitudVOA[k].setCveUnidadMonetaria(((EmpleoBC)
												consulta.getPersonas().getPersona().getEmpleos().
												getEmpleo().get(k)).getClaveMoneda()
												.toString().trim());
										} else {
											al.add("La longitud de clave moneda del empleo no es valida");
											error = true;
										}
									}
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).getSalario() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).getSalario()
												.toString().trim().length() >= 0
												&& ((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k)).getSalario()
												.toString().trim().length() <= 9) {
											if (((EmpleoBC)consulta.getPersonas().
													getPersona().getEmpleos().getEmpleo().
													get(k)).getSalario().toString().trim().
													length() > 0) {
												solicitudVOA[k].setSueldo(new Integer(((EmpleoBC)
													consulta.getPersonas().getPersona().getEmpleos().
													getEmpleo().get(k)).getSalario().toString().
													trim().length()));
											}
										} else {
											al.add("La longitud del salario mensual de empleo no es valida");
											error = true;
										}
									} else {
										solicitudVOA[k].setSueldo(0);
									}
									if (((EmpleoBC)consulta.getPersonas().getPersona().
											getEmpleos().getEmpleo().get(k)).
											getFechaUltimoDiaEmpleo() != null) {
										if (((EmpleoBC)consulta.getPersonas().getPersona().
												getEmpleos().getEmpleo().get(k))
												.getFechaUltimoDiaEmpleo().toString().
												trim().length() == 10) {
											try {
												solicitudVOA[k].setFechaUltDia(
													Util.dConvierteFecha(((EmpleoBC)consulta.
													getPersonas().getPersona().getEmpleos()
													.getEmpleo().get(k)).getFechaUltimoDiaEmpleo().
													toString().trim()));
											} catch(Exception efude) {
												logger.debug("ConvertidorFormatos::desentramaXML::getFechaUltimoDiaEmpleo::efude:: "+
														efude);
												al.add("Formato de fecha no valido para fecha ultimo dia laborado");
												error = true;
											}
											
										} else {
											al.add("La longitud de la fecha ultimo dia de empleo no es valida");
											error = true;
										}
									}
								}
							}
							if (consulta.getPersonas().getPersona().getAutentica() != null) {
								for (int i = 0; i < 3; i++) {
									preguntasVO[i] = new PreguntasVO();
								}
								superArrayVO.setAutenticacion(true);
								String aux;
								if (consulta.getPersonas().getPersona().
										getAutentica().getTarjetaCredito() != null) {
									aux = (consulta.getPersonas().getPersona().
											getAutentica().getTarjetaCredito().equals("V") ||
											consulta.getPersonas().getPersona().getAutentica()
											.getTarjetaCredito().equals("S") ||
											consulta.getPersonas().getPersona().getAutentica()
											.getTarjetaCredito().equals("Y")) ? "V": "F";
									solicitudVOA[0].setCuentaConTDC(aux);
									preguntasVO[0].setIdPregunta(1);
									preguntasVO[0].setVfPregunta(aux);
								}
								if (consulta.getPersonas().getPersona().getAutentica()
										.getUltimosCuatroDigitos() != null) {
									aux = consulta.getPersonas().getPersona().
											getAutentica().getUltimosCuatroDigitos()
											.toString();
									preguntasVO[0].setReferencia(aux);
									solicitudVOA[0].setCuatroDigitos(aux);
								}
								if (consulta.getPersonas().getPersona().getAutentica()
										.getEjercidoCreditoHipotecario() != null) {
									aux = (consulta.getPersonas().getPersona().getAutentica()
											.getEjercidoCreditoHipotecario().equals("V") 
											|| 	consulta.getPersonas().getPersona().getAutentica()
										.getEjercidoCreditoHipotecario().equals("S") 
										|| 	consulta.getPersonas().getPersona().getAutentica()
										.getEjercidoCreditoHipotecario().equals("Y") ) ? "V": "F";
									solicitudVOA[0].setCreditoHipotecario(aux);
									preguntasVO[1].setIdPregunta(2);
									preguntasVO[1].setVfPregunta(aux);
								}
								if (consulta.getPersonas().getPersona().getAutentica()
										.getEjercidoCreditoAutomotriz() != null) {
									aux = (consulta.getPersonas().getPersona().getAutentica()
											.getEjercidoCreditoAutomotriz().equals("V") 
											|| consulta.getPersonas().getPersona().getAutentica()
										.getEjercidoCreditoAutomotriz().equals("S")
										|| consulta.getPersonas().getPersona().getAutentica()
										.getEjercidoCreditoAutomotriz().equals("Y") ) ? "V": "F";								
									solicitudVOA[0].setCreditoAutomotriz(aux);
									preguntasVO[2].setIdPregunta(3);
									preguntasVO[2].setVfPregunta(aux);
								}
							}
						}
					}
				}
			} catch(Exception e) {
				e.printStackTrace();						
			}
		}
		if (al != null && al.size() > 0) {
			for (int x = 0; x < al.size(); x++) {

			}
		}

		superArrayVO.setContadorDireccion(1);
		superArrayVO.setEncabezadoVO(encabezadoVO);
		superArrayVO.setSolicitudVO(solicitudVOA);
		superArrayVO.setPreguntasVO(preguntasVO);

		superArrayVO.setError(error);
		superArrayVO.setErrorF(errorF);

		if (error) {
			StringBuffer errXML = new StringBuffer();
			superArrayVO.setErrorXML(true);
			superArrayVO.setError(true);
			errXML.append("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>");
			errXML.append("<Error>");
			errXML.append("<AR>");
			errXML.append("<NumeroReferenciaOperador>");
			errXML.append(consulta.getPersonas().getPersona().getEncabezado()
					.getNumeroReferenciaOperador() == null ? "": consulta
					.getPersonas().getPersona().getEncabezado()
					.getNumeroReferenciaOperador());
			errXML.append("</NumeroReferenciaOperador>");
			errXML.append("<ProductoSolicitadoErroneo>");
			errXML.append(consulta.getPersonas().getPersona().getEncabezado()
					.getProductoRequerido() == null ? "": consulta.getPersonas()
					.getPersona().getEncabezado().getProductoRequerido());
			errXML.append("</ProductoSolicitadoErroneo>");

			if ((al != null) && (al.size() > 0)) {
				errXML.append("<FaltaCampoRequerido>");
				errXML.append(al.get(0));
				errXML.append("</FaltaCampoRequerido>");
			}

			superArrayVO.setAl(al);

			errXML.append("</AR>");
			errXML.append("</Error>");
			superArrayVO.setXmlError(errXML);
		}
		return superArrayVO;
	}

}
